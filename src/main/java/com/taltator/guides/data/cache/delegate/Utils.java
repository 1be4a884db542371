/*
 * Maps a point-of-interest icon id to a display filter name from string resources, and is shared
 * by the Poi and Type delegates.
 */
package com.taltator.guides.data.cache.delegate;

import android.content.res.Resources;

import com.taltator.guides.R;

public class Utils {
    /**
     * Compares case-insensitively against six icon resource strings in order and returns the
     * paired filter string for the first match, so an iconId equal to ICON_GIFT in any letter case
     * returns FILTER_GIFT. Any other id returns the empty string, which TypeCursorDelegate treats
     * as no match. Each check reads its resource again on every call.
     */
    static String localizeIconName(Resources resources, String iconId) {
        if (iconId.equalsIgnoreCase(resources.getString(R.string.ICON_CAMERA))) {
            return resources.getString(R.string.FILTER_CAMERA);
        } else if (iconId.equalsIgnoreCase(resources.getString(R.string.ICON_GIFT))) {
            return resources.getString(R.string.FILTER_GIFT);
        } else if (iconId.equalsIgnoreCase(resources.getString(R.string.ICON_KNIFE_FORK))) {
            return resources.getString(R.string.FILTER_KNIFE_FORK);
        } else if (iconId.equalsIgnoreCase(resources.getString(R.string.ICON_WINK))) {
            return resources.getString(R.string.FILTER_WINK);
        } else if (iconId.equalsIgnoreCase(resources.getString(R.string.ICON_HIRE))) {
            return resources.getString(R.string.FILTER_HIRE);
        } else if (iconId.equalsIgnoreCase(resources.getString(R.string.ICON_LIGHTNING))) {
            return resources.getString(R.string.FILTER_LIGHTNING);
        }
        return "";
    }
}
