/*
 * Converts between epoch millis, Date and text through SimpleDateFormat built on each call with
 * Locale.CHINA and the default time zone. longToDate and longToString round-trip through text to
 * drop fields the pattern lacks, and getShortTime compares calendar fields to pick a short label.
 */
package model.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类: conversions between epoch millis, Date and formatted text.
 */
public class TimerUtil {

    /**
     * Formats millis with the pattern, e.g. "yyyy-MM-dd". The text is parsed back with the same
     * pattern, so a pattern that cannot read its own output throws ParseException.
     */
    public static String longToString(long currentTime, String formatType) throws ParseException {
        // The instant is first cut to the pattern's precision, then formatted.
        Date date = longToDate(currentTime, formatType);
        return dateToString(date, formatType);
    }

    /**
     * The instant cut to the precision of the pattern: "yyyy-MM-dd" gives midnight of that day.
     * A pattern that cannot be parsed back keeps the full instant.
     */
    public static Date longToDate(long currentTime, String formatType) {
        Date dateOld = new Date(currentTime);
        // Formatting then parsing drops every field the pattern lacks: with "yyyy-MM-dd", 15:42 on
        // a day becomes 00:00 local time of that day.
        String sDateTime = dateToString(dateOld, formatType);
        try {
            return stringToDate(sDateTime, formatType);
        } catch (ParseException e) {
            return dateOld;
        }
    }

    public static String dateToString(Date data, String formatType) {
        // A new SimpleDateFormat on each call, so no formatter instance is shared between threads.
        return new SimpleDateFormat(formatType, Locale.CHINA).format(data);
    }

    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        // Throws ParseException when the start of the text does not match the pattern.
        return new SimpleDateFormat(formatType, Locale.CHINA).parse(strTime);
    }

    public static long stringToLong(String strTime, String formatType) throws ParseException {
        Date date = stringToDate(strTime, formatType);
        return dateToLong(date);
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * Short text for a list row: "HH:mm" for today, "昨天" for yesterday, "MM-dd" within this year,
     * else "yyyy-MM-dd".
     */
    public static String getShortTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        // A different year always gives the full date, so the previous day seen on 1 January shows
        // as "yyyy-MM-dd" and not "昨天".
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return dateToString(then.getTime(), "yyyy-MM-dd");
        }
        // Day-of-year difference within one year. A future time gives a negative number and falls
        // through to "MM-dd".
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return dateToString(then.getTime(), "HH:mm");
        } else if (days == 1) {
            return "昨天";
        }
        return dateToString(then.getTime(), "MM-dd");
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss.SSS ", the prefix of the app's log lines.
     */
    public static String getTime() {
        // The trailing space separates the timestamp from the log text.
        return dateToString(new Date(), "yyyy-MM-dd HH:mm:ss.SSS") + " ";
    }
}
