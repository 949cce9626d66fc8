/*
 * Formats dates and millisecond timestamps with Joda-Time patterns, day before month.
 */
package com.velterix.common.util;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

/**
 * Dates as the screens show them (day first).
 */
public final class DateTimeFormatUtil {
    private DateTimeFormatUtil() {
    }

    /**
     * month is 1-based.
     */
    public static String getDateDisplay(int year, int month, int day) {
        // An impossible date, such as month 13 or day 31 in month 4, throws instead of rolling
        // over.
        return new LocalDate(year, month, day).toString("dd/MM/yyyy");
    }

    public static String longDateToString(long timeMillis) {
        // The millisecond value is read in the device's default time zone.
        return new LocalDateTime(timeMillis).toString("HH:mm dd/MM/yyyy");
    }

    public static String longDateToStringWithoutTime(long timeMillis) {
        return new LocalDateTime(timeMillis).toString("dd/MM/yyyy");
    }

    public static String longDateToStringDayMonth(long timeMillis) {
        return new LocalDateTime(timeMillis).toString("dd/MM");
    }
}
