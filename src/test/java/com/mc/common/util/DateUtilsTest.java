/*
 * Checks DateUtils.getDate's three forms (today, yesterday and a full date) under the US locale,
 * which is set before the class and restored after it so other tests see the JVM's own default.
 */
package com.mc.common.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DateUtilsTest {

    private static Locale s_savedLocale;

    @BeforeClass
    public static void useUsLocale() {
        s_savedLocale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @AfterClass
    public static void restoreLocale() {
        Locale.setDefault(s_savedLocale);
    }

    @Test
    public void getDateUsesTheBundleTextsAndPatterns() {
        Calendar cal = Calendar.getInstance();
        // Only the time of day is set, so the date stays today whatever day the test runs.
        cal.set(Calendar.HOUR_OF_DAY, 15);
        cal.set(Calendar.MINUTE, 5);
        assertEquals("Today, 3:05 PM", DateUtils.getDate(cal.getTime()));

        cal.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals("Yesterday, 3:05 PM", DateUtils.getDate(cal.getTime()));

        // An absolute date, far from today and yesterday, selects the full form.
        cal.set(2019, Calendar.MARCH, 7, 9, 30);
        assertEquals("Mar 7, 2019, 9:30 AM", DateUtils.getDate(cal.getTime()));
    }
}
