package com.seldenex.gv.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses the times the screens show.
 */
public class TimeUtils {

    /**
     * A moment in epoch milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatTime(long timeMillis) {
        // Uses the device's time zone. Passing an int picks the duration overload below, so
        // timestamps must be longs.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * A duration in milliseconds as "mm:ss".
     */
    public static String formatTime(int durationMillis) {
        // The minutes are not capped at 59. 125000 gives "02:05", and 3725000 gives "62:05".
        int seconds = durationMillis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static Date parseDate(String time, String pattern) throws ParseException {
        // A new formatter per call, so no SimpleDateFormat is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
    }

    public static long parseTime(String time, String pattern) throws ParseException {
        return parseDate(time, pattern).getTime();
    }

    /**
     * A date without the year and the seconds, "MM-dd HH:mm".
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
