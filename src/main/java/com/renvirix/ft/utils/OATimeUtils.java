package com.renvirix.ft.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in milliseconds with the given pattern.
 */
public class OATimeUtils {

    public static String getTime(long time, String pattern) {
        // SimpleDateFormat is not thread-safe, so each call builds its own formatter. The locale
        // fixes the month and weekday names that the pattern produces.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
