/*
 * Converts byte sizes between bytes, KB, MB and GB using binary factors of 1024, and time spans
 * between days, hours, minutes, seconds, milliseconds and nanoseconds. Each conversion is a
 * separate static one-line formula with no shared state. Every conversion comes in double, long
 * and int overloads, picked by the argument's static type. The double versions keep fractions,
 * while the long and int versions divide with truncation toward zero and multiply with silent
 * wrap-around on overflow. The getModRemainder methods return the part that the matching integer
 * division drops, so x / f and x % f together split a value into whole larger units plus a
 * leftover in the smaller unit.
 */
package com.mc.common.util;

/**
 * Class for unit conversions, such as bytes to KB/MB/GB, etc.
 * All methods are static.
 */
public class UnitConversionUtils {

	/**
	 * Dividing a double by 1024.0 only shifts its binary exponent, so the result is exact unless
	 * it drops into the subnormal range; 1536 bytes gives exactly 1.5 KB. NaN and infinities pass
	 * straight through.
	 */
	public final static double convertBytesToKBs (double byteValue) {return (1.0 * byteValue) / 1024.0;}	
	public final static double convertBytesToMBs (double byteValue) {return (1.0 * byteValue) / (1024.0 * 1024.0);}
	/**
	 * The divisor is 1073741824.0, so 3221225472 bytes yield exactly 3.0 GB, and smaller inputs
	 * give a fraction rather than zero.
	 */
	public final static double convertBytesToGBs (double byteValue) {return (1.0 * byteValue) / (1024.0 * 1024.0 * 1024.0);}
	
	public final static double convertKBsToMBs (double KBValue) {return (1.0 * KBValue) / 1024.0;}
	public final static double convertKBsToGBs (double KBValue) {return (1.0 * KBValue) / (1024.0 * 1024.0);}


	public final static double convertMBsToGBs (double MBValue) {return (1.0 * MBValue) / 1024.0;}
	/**
	 * Multiplying by 1024.0 is exact as well, so 1.5 GB gives 1536.0 MB.
	 */
	public final static double convertGBsToMBs (double GBValue) {return (1.0 * GBValue) * 1024.0;}
	
	public final static double convertGBsToKBs (double GBValue) {return (1.0 * GBValue) * (1024.0 * 1024.0);}
	public final static double convertMBsToKBs (double MBValue) {return (1.0 * MBValue) * 1024.0;}
	
	public final static double convertMBsToBytes (double MBValue) {return (1.0 * MBValue) * (1024.0 * 1024.0);}
	public final static double convertKBsToBytes (double KBValue) {return (1.0 * KBValue) * 1024.0;}
	
	/**
	 * 2.0 GB gives 2147483648.0 bytes, one past Integer.MAX_VALUE, which this overload holds
	 * without loss where the int overload wraps.
	 */
	public final static double convertGBsToBytes (double GBValue) {return (1.0 * GBValue) * (1024.0 * 1024.0 * 1024.0);}
	
	// convert methods between long values for units
	
	public final static long convertBytesToKBs (long byteValue) {return byteValue / 1024L;}	
	/**
	 * Long division truncates toward zero, so 3145727 bytes give 2 MB and -1 byte gives 0;
	 * getModRemainderBytesToMBs returns the dropped 1048575 bytes.
	 */
	public final static long convertBytesToMBs (long byteValue) {return byteValue / (1024L * 1024L);}
	public final static long convertBytesToGBs (long byteValue) {return byteValue / (1024L * 1024L * 1024L);}
	
	public final static long convertKBsToMBs (long KBValue) {return KBValue / 1024L;}
	public final static long convertKBsToGBs (long KBValue) {return KBValue / (1024L * 1024L);}


	public final static long convertMBsToGBs (long MBValue) {return MBValue / 1024L;}
	/**
	 * A long product wraps silently past Long.MAX_VALUE, which here needs more than about 9.0e15
	 * GB.
	 */
	public final static long convertGBsToMBs (long GBValue) {return GBValue * 1024L;}
	
	public final static long convertGBsToKBs (long GBValue) {return GBValue * (1024L * 1024L);}
	public final static long convertMBsToKBs (long MBValue) {return MBValue * 1024L;}
	
	public final static long convertMBsToBytes (long MBValue) {return MBValue * (1024L * 1024L);}
	public final static long convertKBsToBytes (long KBValue) {return KBValue * 1024L;}
	
	/**
	 * The factor 1073741824 is a long, and any GBValue of 8589934592 (2^33) or more makes the
	 * product reach 2^63 and wrap negative.
	 */
	public final static long convertGBsToBytes (long GBValue) {return GBValue * (1024L * 1024L * 1024L);}
	
	// convert methods between int values for units
	
	public final static int convertBytesToKBs (int byteValue) {return byteValue / 1024 ;}	
	/**
	 * Int division truncates toward zero: 2097151 bytes give 1 MB, not 2.
	 */
	public final static int convertBytesToMBs (int byteValue) {return byteValue / (1024 * 1024);}
	/**
	 * 1024 * 1024 * 1024 is 1073741824, which still fits in an int, but since Integer.MAX_VALUE is
	 * 2147483647, a non-negative input can only give 0 or 1.
	 */
	public final static int convertBytesToGBs (int byteValue) {return byteValue / (1024 * 1024 * 1024);}
	
	public final static int convertKBsToMBs (int KBValue) {return KBValue / 1024;}
	public final static int convertKBsToGBs (int KBValue) {return KBValue / (1024 * 1024);}


	public final static int convertMBsToGBs (int MBValue) {return MBValue / 1024;}
	/**
	 * Correct only for GBValue from -2097152 to 2097151; beyond that the int product wraps.
	 */
	public final static int convertGBsToMBs (int GBValue) {return GBValue * 1024;}
	
	/**
	 * GBValue * 1048576 fits in an int only from -2048 to 2047; 2048 GB is 2^31 and wraps to
	 * Integer.MIN_VALUE.
	 */
	public final static int convertGBsToKBs (int GBValue) {return GBValue * (1024 * 1024);}
	public final static int convertMBsToKBs (int MBValue) {return MBValue * 1024;}
	
	/**
	 * Same range as convertGBsToKBs: 2048 MB or more wraps.
	 */
	public final static int convertMBsToBytes (int MBValue) {return MBValue * (1024 * 1024);}
	public final static int convertKBsToBytes (int KBValue) {return KBValue * 1024;}
	
	/**
	 * Only -2, -1, 0 and 1 convert correctly, because 2 GB is 2^31. Calling convertGBsToBytes(4)
	 * with an int literal selects this overload and returns 0, while 4L selects the long one.
	 */
	public final static int convertGBsToBytes (int GBValue) {return GBValue * (1024 * 1024 * 1024);}
	
	///////////////////////////////////////////////////////////////
	//
	// START: time conversions
	//
	///////////////////////////////////////////////////////////////
	
	// convert methods between days and hours, mins, secs and milliseconds
	
	public final static double convertDaysToHours (double daysValue) {return (1.0 * daysValue) * 24.0;}
	/**
	 * 1440 minutes per day, so 1.5 days gives 2160.0.
	 */
	public final static double convertDaysToMins  (double daysValue) {return (1.0 * daysValue) * (24.0 * 60.0);}
	public final static double convertDaysToSecs  (double daysValue) {return (1.0 * daysValue) * (24.0 * 60.0 * 60.0);}
	/**
	 * 86400000.0 ms per day, so 0.5 days gives 43200000.0.
	 */
	public final static double convertDaysToMillis(double daysValue) {return (1.0 * daysValue) * (24.0 * 60.0 * 60.0 * 1000.0);}
		
	public final static double convertHoursToDays  (double hoursValue) {return (1.0 * hoursValue) / 24.0;}
	public final static double convertMinsToDays   (double minsValue) {return (1.0 * minsValue) / (24.0 * 60.0);}
	public final static double convertSecsToDays   (double secsValue) {return (1.0 * secsValue) / (24.0 * 60.0 * 60.0);}
	/**
	 * Division by 86400000.0, which is not a power of two, can round in the last bits; 43200000 ms
	 * still returns exactly 0.5.
	 */
	public final static double convertMillisToDays (double millisValue) {return (1.0 * millisValue) / (24.0 * 60.0 * 60.0 * 1000.0);}
		
	// convert methods between days and hours, mins, secs and milliseconds using long values
	
	public final static long convertDaysToHours (long daysValue) {return daysValue * 24L;}
	public final static long convertDaysToMins  (long daysValue) {return daysValue * (24L * 60L);}
	public final static long convertDaysToSecs  (long daysValue) {return daysValue * (24L * 60L * 60L);}
	/**
	 * The long product stays in range up to about 1.07e11 days.
	 */
	public final static long convertDaysToMillis(long daysValue) {return daysValue * (24L * 60L * 60L * 1000L);}
		
	/**
	 * Truncates, so 47 hours give 1 day; getModRemainderHoursToDays returns the 23 left over.
	 */
	public final static long convertHoursToDays  (long hoursValue) {return hoursValue / 24L;}
	public final static long convertMinsToDays   (long minsValue) {return minsValue / (24L * 60L);}
	public final static long convertSecsToDays   (long secsValue) {return secsValue / (24L * 60L * 60L);}
	public final static long convertMillisToDays (long millisValue) {return millisValue / (24L * 60L * 60L * 1000L);}
		
	// convert methods between days and hours, mins, secs and milliseconds using int values
	
	public final static int convertDaysToHours (int daysValue) {return daysValue * 24;}
	/**
	 * 1440 per day fits int results up to 1491308 days.
	 */
	public final static int convertDaysToMins  (int daysValue) {return daysValue * (24 * 60);}
	/**
	 * 86400 seconds per day keeps the int result in range only up to 24855 days.
	 */
	public final static int convertDaysToSecs  (int daysValue) {return daysValue * (24 * 60 * 60);}
	/**
	 * 86400000 still fits in an int, but the product does not beyond 24 days: 24 days give
	 * 2073600000, while 25 would need 2160000000 and wrap negative.
	 */
	public final static int convertDaysToMillis(int daysValue) {return daysValue * (24 * 60 * 60 * 1000);}
		
	public final static int convertHoursToDays  (int hoursValue) {return hoursValue / 24;}
	public final static int convertMinsToDays   (int minsValue) {return minsValue / (24 * 60);}
	public final static int convertSecsToDays   (int secsValue) {return secsValue / (24 * 60 * 60);}
	/**
	 * An int holds at most 2147483647 ms, so the result only ranges from -24 to 24.
	 */
	public final static int convertMillisToDays (int millisValue) {return millisValue / (24 * 60 * 60 * 1000);}
		
	// convert methods between mins and hours, mins, secs and milliseconds using double values
	
	public final static double convertHoursToMins (double hourValue) {return hourValue * 60.0;}
	public final static double convertHoursToSecs (double hourValue) {return hourValue * (60.0 * 60.0);}
	/**
	 * 3600000.0 ms per hour, so 0.25 hours gives 900000.0.
	 */
	public final static double convertHoursToMillis  (double hourValue) {return hourValue * (60.0 * 60.0 * 1000.0);}
	
	public final static double convertMinsToSecs (double minsValue) {return minsValue * 60.0;}
	public final static double convertMinsToMillis  (double minsValue) {return minsValue * (60.0 * 1000.0);}

	public final static double convertSecsToMillis (double secsValue) {return secsValue * (1000.0);}
	
	public final static double convertMinsToHours (double minsValue) {return (1.0 * minsValue) / 60.0;}
	public final static double convertSecsToMins  (double secsValue) {return (1.0 * secsValue) / 60.0;}
	/**
	 * 5400 seconds divided by 3600.0 gives 1.5 hours.
	 */
	public final static double convertSecsToHours (double secsValue) {return (1.0 * secsValue) / (60.0 * 60.0);}
	
	public final static double convertMillisToSecs  (double millisValue) {return (1.0 * millisValue) / 1000.0;}
	public final static double convertMillisToMins (double millisValue) {return (1.0 * millisValue) / (60.0 * 1000.0);}
	/**
	 * 5400000 ms gives 1.5 hours.
	 */
	public final static double convertMillisToHours (double millisValue) {return (1.0 * millisValue) / (60.0 * 60.0 * 1000.0);}
	
	// convert methods between mins and hours, mins, secs and milliseconds using long values
	
	public final static long convertHoursToMins (long hourValue) {return hourValue * 60L;}
	public final static long convertHoursToSecs (long hourValue) {return hourValue * (60L * 60L);}
	public final static long convertHoursToMillis  (long hourValue) {return hourValue * (60L * 60L * 1000L);}
	
	public final static long convertMinsToSecs (long minsValue) {return minsValue * 60L;}
	public final static long convertMinsToMillis  (long minsValue) {return minsValue * (60L * 1000L);}

	public final static long convertSecsToMillis (long secsValue) {return secsValue * (1000L);}
	
	/**
	 * 119 minutes truncate to 1 hour; getModRemainderMinsToHours returns the remaining 59.
	 */
	public final static long convertMinsToHours (long minsValue) {return minsValue / 60L;}
	public final static long convertSecsToMins  (long secsValue) {return secsValue / 60L;}
	public final static long convertSecsToHours (long secsValue) {return secsValue / (60L * 60L);}
	
	/**
	 * 1999 ms truncate to 1 second, and -1999 ms to -1.
	 */
	public final static long convertMillisToSecs  (long millisValue) {return millisValue / 1000L;}
	public final static long convertMillisToMins (long millisValue) {return millisValue / (60L * 1000L);}
	public final static long convertMillisToHours (long millisValue) {return millisValue / (60L * 60L * 1000L);}
	
	// convert methods between mins and hours, mins, secs and milliseconds using int values
	
	public final static int convertHoursToMins (int hourValue) {return hourValue * 60;}
	public final static int convertHoursToSecs (int hourValue) {return hourValue * (60 * 60);}
	/**
	 * The int product is correct up to 596 hours; 597 hours needs 2149200000 and wraps to
	 * -2145767296.
	 */
	public final static int convertHoursToMillis  (int hourValue) {return hourValue * (60 * 60 * 1000);}
	
	public final static int convertMinsToSecs (int minsValue) {return minsValue * 60;}
	/**
	 * 60000 per minute keeps the int result in range up to 35791 minutes.
	 */
	public final static int convertMinsToMillis  (int minsValue) {return minsValue * (60 * 1000);}

	/**
	 * Correct for up to 2147483 seconds.
	 */
	public final static int convertSecsToMillis (int secsValue) {return secsValue * (1000);}
	
	public final static int convertMinsToHours (int minsValue) {return minsValue / 60;}
	public final static int convertSecsToMins  (int secsValue) {return secsValue / 60;}
	public final static int convertSecsToHours (int secsValue) {return secsValue / (60 * 60);}
	
	public final static int convertMillisToSecs  (int millisValue) {return millisValue / 1000;}
	public final static int convertMillisToMins (int millisValue) {return millisValue / (60 * 1000);}
	/**
	 * An int can hold only about 596 hours of milliseconds, so the result stays between -596 and
	 * 596.
	 */
	public final static int convertMillisToHours (int millisValue) {return millisValue / (60* 60 * 1000);}
	
	// convert methods between secs/millis and nanos using double values
	
	public final static double convertSecsToNanos (double secsValue) {return secsValue * 1000000000.0;}
	/**
	 * 1e6 nanoseconds per millisecond, so 2.5 ms gives 2500000.0.
	 */
	public final static double convertMillisToNanos (double millisValue) {return millisValue * 1000000.0;}
	
	public final static double convertNanosToMillis (double nanosValue) {return nanosValue / 1000000.0;}
	/**
	 * 1.5e9 nanoseconds give 1.5 seconds.
	 */
	public final static double convertNanosToSecs (double nanosValue) {return nanosValue / 1000000000.0;}
	
	// convert methods between secs/millis and nanos using long values
	
	public final static long convertSecsToNanos (long secsValue) {return secsValue * 1000000000L;}
	/**
	 * Wraps past Long.MAX_VALUE above about 9.2e12 ms.
	 */
	public final static long convertMillisToNanos (long millisValue) {return millisValue * 1000000L;}
	
	/**
	 * Truncates, so 1999999 ns give 1 ms.
	 */
	public final static long convertNanosToMillis (long nanosValue) {return nanosValue / 1000000L;}
	/**
	 * A long of nanoseconds spans about 292 years, so the result never exceeds 9223372036.
	 */
	public final static long convertNanosToSecs (long nanosValue) {return nanosValue / 1000000000L;}
	
	// convert methods between secs/millis and nanos using int values
	
	public final static int convertSecsToNanos (int secsValue) {return secsValue * 1000000000;}
	/**
	 * The int product is correct only from -2147 to 2147 ms; 2148 ms would need 2148000000.
	 */
	public final static int convertMillisToNanos (int millisValue) {return millisValue * 1000000;}
	
	/**
	 * An int of nanoseconds covers about 2.1 s, so the result lies between -2147 and 2147.
	 */
	public final static int convertNanosToMillis (int nanosValue) {return nanosValue / 1000000;}
	/**
	 * The result can only be -2, -1, 0, 1 or 2.
	 */
	public final static int convertNanosToSecs (int nanosValue) {return nanosValue / 1000000000;}
	
	///////////////////////////////////////////////////////////////
	//
	// START: Modulus remainder / extra unit conversions
	//
	///////////////////////////////////////////////////////////////
	
	
	// convert methods between for byte, kilobyte, megabyte and gigabyte using double values

	public final static double getModRemainderBytesToKBs (double byteValue) {return byteValue % 1024.0;}	
	/**
	 * Double % keeps the fraction and the dividend's sign: 1572864.5 % 1048576.0 gives 524288.5.
	 */
	public final static double getModRemainderBytesToMBs (double byteValue) {return byteValue % (1024.0 * 1024.0);}
	/**
	 * An infinite or NaN byteValue gives NaN.
	 */
	public final static double getModRemainderBytesToGBs (double byteValue) {return byteValue % (1024.0 * 1024.0 * 1024.0);}
	
	public final static double getModRemainderKBsToMBs (double kbValue) {return kbValue % 1024.0;}
	public final static double getModRemainderKBsToGBs (double kbValue) {return kbValue % (1024.0 * 1024.0);}

	public final static double getModRemainderMBsToGBs (double mbValue) {return mbValue % 1024.0;}
	
	// convert methods between for byte, kilobyte, megabyte and gigabyte using long values
	
	public final static long getModRemainderBytesToKBs (long byteValue) {return byteValue % 1024L;}	
	/**
	 * Pairs with convertBytesToMBs: 3145727 bytes split into 2 MB plus 1048575 bytes.
	 */
	public final static long getModRemainderBytesToMBs (long byteValue) {return byteValue % (1024L * 1024L);}
	public final static long getModRemainderBytesToGBs (long byteValue) {return byteValue % (1024L * 1024L * 1024L);}
	
	/**
	 * The remainder takes the dividend's sign: -1500 % 1024 gives -476, matching
	 * convertKBsToMBs(-1500) = -1, since -1 * 1024 + -476 = -1500.
	 */
	public final static long getModRemainderKBsToMBs (long kbValue) {return kbValue % 1024L;}
	public final static long getModRemainderKBsToGBs (long kbValue) {return kbValue % (1024L * 1024L);}

	public final static long getModRemainderMBsToGBs (long mbValue) {return mbValue % 1024L;}
	
	// convert methods between for byte, kilobyte, megabyte and gigabyte using int values
	
	public final static int getModRemainderBytesToKBs (int byteValue) {return byteValue % 1024 ;}	
	public final static int getModRemainderBytesToMBs (int byteValue) {return byteValue % (1024 * 1024);}
	/**
	 * For non-negative input, this is the value left after convertBytesToGBs takes its 0 or 1 GB.
	 */
	public final static int getModRemainderBytesToGBs (int byteValue) {return byteValue % (1024 * 1024 * 1024);}
	
	public final static int getModRemainderKBsToMBs (int kbValue) {return kbValue % 1024;}
	public final static int getModRemainderKBsToGBs (int kbValue) {return kbValue % (1024 * 1024);}

	public final static int getModRemainderMBsToGBs (int mbValue) {return mbValue % 1024;}	
	
	// convert methods between days and hours, mins, secs and milliseconds using double values
	
	public final static double getModRemainderHoursToDays   (double hoursValue) {return hoursValue % 24.0;}
	/**
	 * Gives the minutes within the last partial day: 1500 % 1440 is 60.
	 */
	public final static double getModRemainderMinsToDays    (double minsValue) {return minsValue % (24.0 * 60.0);}
	public final static double getModRemainderSecsToDays    (double secsValue) {return secsValue % (24.0 * 60.0 * 60.0);}
	public final static double getModRemainderMillisToDays  (double millisValue) {return millisValue % (24.0 * 60.0 * 60.0 * 1000.0);}
		
	// convert methods between days and hours, mins, secs and milliseconds using long values
	
	public final static long getModRemainderHoursToDays   (long hoursValue) {return hoursValue % 24L;}
	public final static long getModRemainderMinsToDays    (long minsValue) {return minsValue % (24L * 60L);}
	public final static long getModRemainderSecsToDays    (long secsValue) {return secsValue % (24L * 60L * 60L);}
	/**
	 * 90000000 ms give 3600000 ms past the whole day, one hour.
	 */
	public final static long getModRemainderMillisToDays  (long millisValue) {return millisValue % (24L * 60L * 60L * 1000L);}
		
	// convert methods between days and hours, mins, secs and milliseconds using int values
	
	public final static int getModRemainderHoursToDays   (int hoursValue) {return hoursValue % 24;}
	public final static int getModRemainderMinsToDays    (int minsValue) {return minsValue % (24 * 60);}
	public final static int getModRemainderSecsToDays    (int secsValue) {return secsValue % (24 * 60 * 60);}
	/**
	 * 86400000 fits in an int, so the divisor itself does not wrap.
	 */
	public final static int getModRemainderMillisToDays  (int millisValue) {return millisValue % (24 * 60 * 60 * 1000);}
		
	// convert methods using a modulus operation for the second value, using double values
	
	public final static double getModRemainderMillisToSecs (double millisValue) {return millisValue % 1000.0;}
	/**
	 * 61500.5 ms give 1500.5 ms past the whole minute.
	 */
	public final static double getModRemainderMillisToMins (double millisValue) {return millisValue % (60.0 * 1000.0);}
	public final static double getModRemainderMillisToHours     (double millisValue) {return millisValue % (60.0 * 60.0 * 1000.0);}

	public final static double getModRemainderSecsToMins (double secsValue) {return secsValue % 60.0;}
	/**
	 * Together with convertSecsToHours and getModRemainderSecsToMins, this splits 3725 seconds
	 * into 1 hour, 125 seconds past the hour, and 5 seconds past the minute.
	 */
	public final static double getModRemainderSecsToHours    (double secsValue) {return secsValue % (60.0 * 60.0);}

	public final static double getModRemainderMinsToHours    (double minsValue) {return minsValue % 60.0;}

	// convert methods using a modulus operation for the second value, using long values
	
	public final static long getModRemainderMillisToSecs (long millisValue) {return millisValue % 1000L;}
	public final static long getModRemainderMillisToMins (long millisValue) {return millisValue % (60L * 1000L);}
	/**
	 * 5400000 ms give 1800000 ms, half an hour, past the whole hour.
	 */
	public final static long getModRemainderMillisToHours     (long millisValue) {return millisValue % (60L * 60L * 1000L);}

	public final static long getModRemainderSecsToMins (long secsValue) {return secsValue % 60L;}
	public final static long getModRemainderSecsToHours    (long secsValue) {return secsValue % (60L * 60L);}

	/**
	 * 125 minutes give 5.
	 */
	public final static long getModRemainderMinsToHours    (long minsValue) {return minsValue % 60L;}

	// convert methods using a modulus operation for the second value, using int values
	
	public final static int getModRemainderMillisToSecs (int millisValue) {return millisValue % 1000;}
	public final static int getModRemainderMillisToMins (int millisValue) {return millisValue % (60 * 1000);}
	/**
	 * The divisor 3600000 fits in an int, and every int input gives a result between -3599999 and
	 * 3599999.
	 */
	public final static int getModRemainderMillisToHours     (int millisValue) {return millisValue % (60 * 60 * 1000);}

	public final static int getModRemainderSecsToMins (int secsValue) {return secsValue % 60;}
	public final static int getModRemainderSecsToHours    (int secsValue) {return secsValue % (60 * 60);}

	/**
	 * -61 minutes give -1, not 59, because % keeps the dividend's sign.
	 */
	public final static int getModRemainderMinsToHours    (int minsValue) {return minsValue % 60;}
	
	// convert methods using a modulus operation for the second value, using double values
	
	public final static double getModRemainderNanosToMillis (double nanosValue) {return nanosValue % 1000000.0;}
	/**
	 * Gives the sub-second part: 1.5e9 ns give 5.0e8.
	 */
	public final static double getModRemainderNanosToSecs (double nanosValue) {return nanosValue % 1000000000.0;}

	// convert methods using a modulus operation for the second value, using long values
	
	public final static long getModRemainderNanosToMillis (long nanosValue) {return nanosValue % 1000000L;}
	/**
	 * 1500000000 ns give 500000000 ns past the whole second; pair with convertNanosToSecs for the
	 * 1.
	 */
	public final static long getModRemainderNanosToSecs (long nanosValue) {return nanosValue % 1000000000L;}

	// convert methods using a modulus operation for the second value, using int values

	public final static int getModRemainderNanosToMillis (int nanosValue) {return nanosValue % 1000000;}
	/**
	 * 1500000000 still fits in an int, so the same split works here, giving 500000000.
	 */
	public final static int getModRemainderNanosToSecs (int nanosValue) {return nanosValue % 1000000000;}
}
