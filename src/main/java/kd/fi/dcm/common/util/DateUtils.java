/*
 * Date helpers: whole calendar days between two dates, the start or end of a day, and the date a
 * number of days earlier. Days are counted in the machine's time zone.
 */
package kd.fi.dcm.common.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

public class DateUtils {

    /**
     * Whole calendar days from the first date to the second, so 2026-12-13 10:00 to 2026-12-16
     * 09:00 gives 3.
     */
    public static int getDiffDays(Date from, Date to) {
        return (int) ChronoUnit.DAYS.between(toLocalDate(from), toLocalDate(to));
    }

    /**
     * true gives that day at 00:00:00.000, false at 23:59:59.999.
     */
    public static Date getDataFormat(Date date, boolean isBegin) {
        LocalTime time = isBegin ? LocalTime.MIN : LocalTime.of(23, 59, 59, 999_000_000);
        return Date.from(toLocalDate(date).atTime(time).atZone(ZoneId.systemDefault()).toInstant());
    }

    /**
     * The same time of day, the given number of days earlier.
     */
    public static Date getLastDay(Date date, int days) {
        return Date.from(Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault())
                .minusDays(days).toInstant());
    }

    private static LocalDate toLocalDate(Date date) {
        return Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
