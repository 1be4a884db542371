/*
 * Carries a tagged list of NavCity models kept by reference; apart from its class it has the same
 * shape as NavCitiesEvent.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.NavCity;

import java.util.List;

public class NewCityEvent extends BaseEvent {

    List<NavCity> navCities;

    public NewCityEvent(String tag, List<NavCity> navCities) {
        super(tag);
        this.navCities = navCities;
    }

    public List<NavCity> getNavCities() {
        return navCities;
    }
}
