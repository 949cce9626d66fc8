/*
 * Computes the first and last millisecond of a calendar day, either relative to today or for a
 * given date. The end of a day is always the start of the next day minus one millisecond.
 */
package com.velterix.common.util;

import org.joda.time.LocalDate;

/**
 * Day bounds in epoch milliseconds, in the device time zone.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long getFirstTimeOfDay() {
        return getFirstTimeOfDayDiff(0);
    }

    public static long getLastTimeOfDay() {
        return endOf(LocalDate.now());
    }

    /**
     * Start of the day days away from today (negative: in the past).
     */
    public static long getFirstTimeOfDayDiff(int days) {
        // days = -1 gives the start of yesterday. Start of day is used rather than midnight, so
        // days whose midnight is skipped by a clock change still resolve.
        return LocalDate.now().plusDays(days).toDateTimeAtStartOfDay().getMillis();
    }

    /**
     * month is 1-based.
     */
    public static long getTimeMilliStartFromDayMonthYear(int day, int month, int year) {
        // An impossible date, such as day 31 of month 2, makes LocalDate throw.
        return new LocalDate(year, month, day).toDateTimeAtStartOfDay().getMillis();
    }

    public static long getTimeMilliEndFromDayMonthYear(int day, int month, int year) {
        return endOf(new LocalDate(year, month, day));
    }

    private static long endOf(LocalDate date) {
        // For an ordinary day this is 23:59:59.999. On a 23-hour or 25-hour day it still lands one
        // millisecond before the next day starts.
        return date.plusDays(1).toDateTimeAtStartOfDay().getMillis() - 1;
    }
}
