package com.torberia.ar.modules.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** A new formatter for the pattern in the default locale (SimpleDateFormat is not thread-safe). */
    public static SimpleDateFormat createDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String formatDate(Date date, String pattern) {
        return createDateFormat(pattern).format(date);
    }

    /** The parsed date, or null when the text does not match the pattern. */
    public static Date parseDate(String text, String pattern) {
        if (text == null) return null;
        try {
            return createDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
