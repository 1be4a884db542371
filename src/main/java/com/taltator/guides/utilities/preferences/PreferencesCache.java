package com.taltator.guides.utilities.preferences;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The newer screens' stored settings: the content state of each city (whether its paywalled content
 * is open, as last worked out by ContentStateConvergeWorker) and the subscriptions the store
 * reported as bought.
 */
public class PreferencesCache {

    /** Content state of a city whose content is open (a subscription was bought). */
    public static final int CONTENT_UNLOCKED = 1;
    /** Content state of a city whose content is behind the paywall. */
    public static final int CONTENT_LOCKED = 2;

    private static final String CONTENT_STATE = "prefs:content_state_";
    private static final String PURCHASED_SKUS = "prefs:purchased_skus";

    private final SharedPreferences preferences;

    public PreferencesCache(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean hasContentState(String cityId) {
        return preferences.contains(CONTENT_STATE + cityId);
    }

    /**
     * The stored state of the city, CONTENT_LOCKED when none is stored.
     */
    public int getContentState(String cityId) {
        return preferences.getInt(CONTENT_STATE + cityId, CONTENT_LOCKED);
    }

    public void setContentState(String cityId, int state) {
        preferences.edit().putInt(CONTENT_STATE + cityId, state).apply();
    }

    /**
     * Forgets every city's content state, so each is worked out again (after a purchase).
     */
    public void clearContentStates() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(CONTENT_STATE)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public Set<String> getPurchasedSkus() {
        return Collections.unmodifiableSet(new HashSet<>(preferences.getStringSet(PURCHASED_SKUS, Collections.<String>emptySet())));
    }

    public void setPurchasedSkus(Set<String> skus) {
        preferences.edit().putStringSet(PURCHASED_SKUS, new HashSet<>(skus)).apply();
    }
}
