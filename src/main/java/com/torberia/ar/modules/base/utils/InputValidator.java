package com.torberia.ar.modules.base.utils;

/**
 * Filter for phone-number and verification-code fields.
 */
public class InputValidator {

    /** True when the text is non-empty and holds only the digits 0-9. */
    public static boolean isValid(CharSequence text) {
        if (text == null || text.length() == 0) return false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') return false;
        }
        return true;
    }
}
