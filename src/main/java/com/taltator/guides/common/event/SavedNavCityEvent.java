/*
 * Wraps one NavCity; the constructor takes no tag and always passes an empty string to the base
 * class.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.NavCity;

public class SavedNavCityEvent extends BaseEvent {

    NavCity navCity;

    public SavedNavCityEvent(NavCity navCity) {
        super("");
        this.navCity = navCity;
    }

    public NavCity getNavCity() {
        return navCity;
    }
}
