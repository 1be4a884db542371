package com.taltator.guides.common.util;

import android.content.SharedPreferences;

/**
 * Keeps the push service's tags (the notification categories the user wants) in step with the
 * settings.
 */
public class UrbanAirshipHelper {

    private final SharedPreferences preferences;

    public UrbanAirshipHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
