package com.taltator.android.lpshared.util;

import java.util.regex.Pattern;

/**
 * Null-safe text helpers.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /**
     * True for null and "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when both are null or both hold the same characters.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        return a != null && b != null && a.toString().contentEquals(b);
    }

    /**
     * Splits text at each occurrence of the literal separator.
     */
    public static String[] split(String text, String separator) {
        return text.split(Pattern.quote(separator), -1);
    }
}
