package com.torberia.ar.modules.base.utils;

import android.text.TextUtils;

/**
 * Null-safe string checks. A null string counts as empty and has length 0.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    public static boolean containsWhitespace(CharSequence s) {
        if (s == null) return false;
        for (int i = 0; i < s.length(); i++) {
            if (Character.isWhitespace(s.charAt(i))) return true;
        }
        return false;
    }

    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    public static int getLength(CharSequence s) {
        return length(s);
    }

    /** Length without leading and trailing whitespace. */
    public static int trimmedLength(CharSequence s) {
        return s == null ? 0 : s.toString().trim().length();
    }

    /** Equal content; two nulls are the same. */
    public static boolean isSameString(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }
}
