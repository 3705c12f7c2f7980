package com.mc.common.util;

import com.mc.obmodel.TimeZone;

/** 
 * Sorting class that takes in the array of time zones and sorts them by 
 * their ID in ascending order.
 */
 public class TimeZoneSorter {
     
/** Creates a new instance of TimeZoneSorter */
     public TimeZoneSorter() {     }
     
/** Sort method (shell sort). 
* <p>
* Optimal use: 
*   TimeZone [] = object.collectAll(); 
*   layoutInformation.timeZoneSorter.sortTimeZone(TimeZone[]);
*/     
     public void sortTimeZone(TimeZone timeZones[]) {
         // A null array is ignored; otherwise the array is sorted in place.
         if (timeZones==null){
        	 return;
         }
         
         // The gap starts at half the length and shrinks by a factor of 2.2. A gap of 2 is forced
         // to 1 so the last pass is a plain insertion sort; for example, length 10 gives gaps 5, 2
         // and 1.
         for ( int inc = timeZones.length/2; inc > 0; ) {
             for ( int i = inc; i < timeZones.length; i++ ) {
                 TimeZone temp = timeZones[i];
                 int j = i;
                 // The strict comparison leaves equal IDs in place within a pass.
                 while ( (j >= inc) && (timeZones[j - inc].getID() > temp.getID())) {
                     timeZones[j] = timeZones[j - inc];
                     j -= inc;
                 }
                 timeZones[j] = temp;
             }
             if ( inc == 2 ) inc = 1;
             else inc = (int)Math.round(inc / 2.2);
         }
     }
 
}
