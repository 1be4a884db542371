package com.taltator.guides.common.util;

import android.content.SharedPreferences;

import com.taltator.guides.data.cache.SharedPrefsCache;
import com.urbanairship.UAirship;

import java.util.HashSet;

/**
 * Keeps the push service's tags (the notification categories the user wants) in step with the
 * settings.
 */
public class UrbanAirshipHelper {

    // The notification categories, as stored among the tags in SharedPrefsCache
    public static final String TAG_NEW_CITIES = "notification_category:requested_city_added";
    public static final String TAG_APP_TIPS = "notification_category:app_tips";
    public static final String TAG_TRAVEL_ALERTS = "notification_category:travel_alerts";
    public static final String TAG_CUSTOMER_SUPPORT = "notification_category:customer_support";

    private final SharedPreferences preferences;
    private final SharedPrefsCache prefsCache;

    public UrbanAirshipHelper(SharedPreferences preferences) {
        this.preferences = preferences;
        // the tags live in the same preferences the app's SharedPrefsCache wraps
        this.prefsCache = new SharedPrefsCache(preferences);
    }

    public boolean hasTag(String tag) {
        return prefsCache.getUrbanAirshipTags().contains(tag);
    }

    /**
     * Adds or removes the tag, stores the tags and hands them to the push service.
     */
    public void setTagEnabled(String tag, boolean enabled) {
        if (enabled) {
            prefsCache.addUrbanAirshipTag(tag);
        } else {
            prefsCache.removeUrbanAirshipTag(tag);
        }
        updateTags();
    }

    public void addTag(String tag) {
        setTagEnabled(tag, true);
    }

    public void removeTag(String tag) {
        setTagEnabled(tag, false);
    }

    /**
     * Gives the push service the stored tags (also the default categories before the first change).
     */
    public void updateTags() {
        UAirship.shared().getPushManager().setTags(new HashSet<>(prefsCache.getUrbanAirshipTags()));
    }
}
