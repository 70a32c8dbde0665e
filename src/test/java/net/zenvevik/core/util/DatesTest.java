/*
 * Checks the Dates helpers on a leap day. Formatting a Calendar and a millisecond time with a
 * pattern is checked first. Then day equality, which ignores the hour but not the year, rejects a
 * null date and treats today() as the current day.
 */
package net.zenvevik.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DatesTest {

    @Test
    public void formatsAndComparesCalendarDays() {
        Calendar morning = Dates.toCalendar(2020, Calendar.FEBRUARY, 29);
        // Hours 1 and 23 of one day must still count as the same date, so isSameDate compares the
        // day and not the instant.
        morning.set(Calendar.HOUR_OF_DAY, 1);
        Calendar evening = Dates.toCalendar(2020, Calendar.FEBRUARY, 29);
        evening.set(Calendar.HOUR_OF_DAY, 23);
        // day 60 of 2021 is the 1st of March, so only the year tells it apart
        Calendar sameDayOfYear = Dates.toCalendar(2021, Calendar.MARCH, 1);

        assertEquals("29.02.2020", Dates.format(morning, "dd.MM.yyyy"));
        assertEquals("2020-02-29 23", Dates.format(evening.getTimeInMillis(), "yyyy-MM-dd HH"));
        assertTrue(Dates.isSameDate(morning.getTime(), evening.getTime()));
        assertFalse(Dates.isSameDate(morning.getTime(), sameDayOfYear.getTime()));
        assertFalse(Dates.isSameDate(null, morning.getTime()));
        assertTrue(Dates.isSameDate(Dates.today().getTime(), new Date()));
    }
}
