package com.taltator.android.lpshared.util;

import java.util.List;

/**
 * Null-safe list helpers.
 */
public final class ListUtil {

    private ListUtil() {
    }

    /**
     * True for null and for a list with no elements.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
