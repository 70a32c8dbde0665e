/*
 * Static helpers that format a Date, Calendar or epoch-millisecond value with a pattern, build
 * midnight calendars for a given date or for today, and compare two dates by calendar day. Every
 * calendar comes from Calendar.getInstance(), so the default time zone decides which day a moment
 * falls on.
 */
package net.zenvevik.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class Dates {

	public static String format(Date date, String format) {
		// A new formatter is built on each call, using the default locale; an invalid pattern
		// makes the constructor throw IllegalArgumentException.
		SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
		return formatter.format(date);
	}
	
	public static String format(Calendar calendar, String format) {
		return format(calendar.getTime(), format);
	}
	
	public static String format(long timeMillis, String format) {
		return format(new Date(timeMillis), format);
	}
	
	public static Calendar today() {
		Calendar now = Calendar.getInstance();
		// Rebuilding from year, month and day drops the current time of day, so the result is
		// today at 00:00:00.000.
		return toCalendar(
				now.get(Calendar.YEAR), now.get(Calendar.MONTH),
				now.get(Calendar.DAY_OF_MONTH));
	}
	
	public static Calendar toCalendar(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// Clearing first makes the time-of-day fields, which set() leaves alone, midnight rather
		// than now. month is zero-based.
		calendar.clear();
		calendar.set(year, month, day);
		return calendar;
	}
	
	public static Calendar toCalendar(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}
	
	public static boolean isSameDate(Date d1, Date d2) {
		// Either argument null gives false, so even two nulls are not the same date.
		if (d1 == null || d2 == null) {
			return false;
		}
		
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		
		c1.setTime(d1);
		c2.setTime(d2);
		
		// Two moments match only when year and day-of-year agree, e.g. 23:59 and 00:01 on the same
		// day match, but 23:59 and 00:01 the next day do not.
		return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
			&& c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
	}
}
