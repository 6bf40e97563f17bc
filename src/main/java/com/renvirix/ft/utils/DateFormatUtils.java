package com.renvirix.ft.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Dates as the pickers show them: "yyyy-MM-dd HH:mm" with time, "yyyy-MM-dd" without.
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    public static String long2Str(long timestamp, boolean isPreciseTime) {
        // A new formatter is created per call because SimpleDateFormat is not thread-safe.
        // Locale.CHINA keeps the output independent of the device's locale.
        return new SimpleDateFormat(isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD,
                Locale.CHINA).format(timestamp);
    }

    /** The time a string of either pattern names, or 0 when it is neither. */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            // parse reads from the start and can stop before the end of the string. So
            // "yyyy-MM-dd" also accepts "yyyy-MM-dd HH:mm" and drops the time.
            return new SimpleDateFormat(isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD,
                    Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
