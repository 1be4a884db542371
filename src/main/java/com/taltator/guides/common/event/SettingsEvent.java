/*
 * Carries a tagged settings key string and an enabled flag; both are stored as given, with no
 * check that the key is non-null.
 */
package com.taltator.guides.common.event;

public class SettingsEvent extends BaseEvent {

    private String key;
    private boolean enabled;

    public SettingsEvent(String tag, String key, boolean enabled) {
        super(tag);
        this.key = key;
        this.enabled = enabled;
    }

    public String getKey() {
        return key;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
